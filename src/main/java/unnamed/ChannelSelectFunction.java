package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.BufferedChannelKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.selects.SelectInstance;

/**
 * Holds the element, channel and select instance for a later three-argument call.
 */
public final class ChannelSelectFunction implements Function3 {
    public final Object element;
    public final BufferedChannel channel;
    public final SelectInstance select;

    public ChannelSelectFunction(BufferedChannel bufferedChannel, SelectInstance selectInstance, Object element) {
        this.element = element;
        this.channel = bufferedChannel;
        this.select = selectInstance;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // BufferedChannel's handler for a receiving select that is cancelled: unless the channel
        // was closed, the element it took goes to the channel's onUndeliveredElement, in the
        // select's context. The invoke arguments are not used.
        if (this.element != BufferedChannelKt.getCHANNEL_CLOSED()) {
            OnUndeliveredElementKt.callUndeliveredElement(this.channel.onUndeliveredElement, this.element,
                    this.select.getContext());
        }
        return Unit.INSTANCE;
    }
}
