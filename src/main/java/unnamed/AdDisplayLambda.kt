/*
 * Holds an ad request's captured state so that a Boolean result callback can hand all of it to
 * AdWrapper.onAdUnitChecked.
 */
package unnamed

import com.netease.ad.data.AdConfigData
import com.netease.ad.wrapper.AdWrapper
import kotlin.jvm.internal.Ref

class AdDisplayLambda(
    val adWrapper: AdWrapper,
    val flag: Ref.BooleanRef,
    val listener: AdPresenter,
    val adRequest: AdRequest,
    val adHolder: Ref.ObjectRef<Any?>,
    val adConfig: AdConfigData,
    val block: Function2<Any, Any, Unit>,
    val index: Int,
    val adList: MutableList<Any?>
) : Function1<Boolean, Unit>{

    /**
     * Passes the fields in constructor order, then the result; the Ref boxes are shared by
     * reference, so changes the target makes to them reach every holder.
     */
    override operator fun invoke(result: Boolean){
        AdWrapper.onAdUnitChecked(
            this.adWrapper,
            this.flag,
            this.listener,
            this.adRequest,
            this.adHolder,
            this.adConfig,
            this.block,
            this.index,
            this.adList,
            result
        )
    }
}
