/*
 * Picks the member with the widest visibility from a non-empty collection of callable descriptors,
 * keeping the earlier one on a tie.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities

fun findMemberWithMaxVisibility(descriptors: Collection<CallableMemberDescriptor>): CallableMemberDescriptor {
    // With assertions off, an empty collection instead fails at the final !!.
    assert(descriptors.isNotEmpty())

    var member: CallableMemberDescriptor? = null
    for (descriptor in descriptors) {
        // Visibilities that cannot be compared keep the current member
        if (member == null || (DescriptorVisibilities.compare(member.visibility, descriptor.visibility) ?: 0) < 0) {
            member = descriptor
        }
    }

    return member!!
}
