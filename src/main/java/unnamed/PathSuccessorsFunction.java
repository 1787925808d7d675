/*
 * Gives Guava graph traversal the children of a file-system path, so a Traverser can walk a
 * directory tree.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.graph.SuccessorsFunction;
import com.google.common.io.MoreFiles;

import java.io.IOException;
import java.nio.file.DirectoryIteratorException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;

public final class PathSuccessorsFunction implements SuccessorsFunction {
    @Override // com.google.common.graph.SuccessorsFunction
    public final Iterable successors(Object node) {
        // As MoreFiles.fileTraverser(): a directory's entries, none for anything else.
        Path path = (Path) node;
        // NOFOLLOW_LINKS makes a symbolic link to a directory a leaf, so the walk never follows
        // links into loops.
        if (!Files.isDirectory(path, LinkOption.NOFOLLOW_LINKS)) {
            return ImmutableList.of();
        }
        try {
            return MoreFiles.listFiles(path);
        } catch (IOException e) {
            // SuccessorsFunction cannot throw checked exceptions, so the IOException is wrapped in
            // an unchecked DirectoryIteratorException.
            throw new DirectoryIteratorException(e);
        }
    }
}
