package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

/**
 * Holds the element, channel and select instance for a later three-argument call.
 */
public final class ChannelSelectFunction implements Function3 {
    public final Object element;
    public final BufferedChannel channel;
    public final SelectInstance select;

    public ChannelSelectFunction(BufferedChannel bufferedChannel, SelectInstance selectInstance, Object obj) {
        this.element = obj;
        this.channel = bufferedChannel;
        this.select = selectInstance;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The element comes first here, unlike in the constructor. The first invoke argument must
        // be a Throwable or null, and the third a CoroutineContext.
        return BufferedChannel.a(this.element, this.channel, this.select, (Throwable) obj, obj2, (CoroutineContext) obj3);
    }
}
