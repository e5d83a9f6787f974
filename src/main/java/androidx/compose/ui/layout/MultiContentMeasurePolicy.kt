/*
 * Adapts a MultiContentMeasurePolicy to the single-list MeasurePolicy interface by forwarding
 * every intrinsic and measure call to it, with the scope's virtual children as the child lists.
 */
package androidx.compose.ui.layout

import androidx.compose.ui.node.getChildrenOfVirtualChildren
import androidx.compose.ui.unit.Constraints

fun createMeasurePolicy(measurePolicy: MultiContentMeasurePolicy): MeasurePolicy {
    return object : MeasurePolicy {
        /**
         * Each override ignores the flat list it receives and passes the result of
         * getChildrenOfVirtualChildren() from the current scope instead, keeping the given height
         * or width unchanged.
         */
        override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int) =
            with(measurePolicy) { minIntrinsicWidth(getChildrenOfVirtualChildren(), height) }

        override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int) =
            with(measurePolicy) { maxIntrinsicWidth(getChildrenOfVirtualChildren(), height) }

        override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int) =
            with(measurePolicy) { minIntrinsicHeight(getChildrenOfVirtualChildren(), width) }

        override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int) =
            with(measurePolicy) { maxIntrinsicHeight(getChildrenOfVirtualChildren(), width) }

        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            // The constraints are passed on as they are, so the wrapped policy alone decides the
            // MeasureResult.
            return with(measurePolicy) { measure(getChildrenOfVirtualChildren(), constraints) }
        }
    }
}
