package unnamed;

import com.google.common.graph.SuccessorsFunction;
import com.google.common.io.MoreFiles;

import java.nio.file.Path;

/**
 * Every graph node must be a Path. Any other node type throws ClassCastException.
 */
public final class PathSuccessorsFunction implements SuccessorsFunction {
    @Override // com.google.common.graph.SuccessorsFunction
    public final Iterable successors(Object obj) {
        return MoreFiles.a((Path) obj);
    }
}
