/*
 * Empty marker class whose annotation names the Hilt fragment component builder.
 */
package unnamed;

@qh2(
    builder = "dagger.hilt.android.internal.builders.FragmentComponentBuilder"
)
public class FragmentHiltModule {
}
