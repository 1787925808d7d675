/*
 * Robolectric tests that each dispatcher class makes the same public library call the library
 * itself would. The int argument passed to a dispatcher picks which call it makes. Each test
 * builds the dispatcher's result and, where it can, the library's own result side by side. It then
 * compares them: threads, lock and semaphore types, close order and failures, graph error
 * messages, directory listings, reflective exceptions, strict-mode delivery, Kotlin type rendering
 * and profile-installer callbacks.
 */
package unnamed;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.FullyDrawnReporter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.FragmentReuseViolation;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.DeviceProfileWriter;
import androidx.profileinstaller.ProfileInstaller;

import com.google.common.collect.Streams;
import com.google.common.graph.AbstractNetwork;
import com.google.common.graph.MutableNetwork;
import com.google.common.graph.NetworkBuilder;
import com.google.common.io.MoreFiles;
import com.google.common.util.concurrent.Striped;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.IntStream;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeReference;
import kotlin.reflect.KTypeProjection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dispatchers' calls into the libraries' public API do what those libraries do. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    @Test
    public void executorDispatcherRunsOnTheMainThreadOrOffIt() throws Exception {
        AtomicReference<Thread> ran = new AtomicReference<>();
        // Mode 0 posts to the main looper, so nothing runs until the looper is idled.
        new ExecutorDispatcher(0).execute(() -> ran.set(Thread.currentThread()));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ran.get());

        CountDownLatch done = new CountDownLatch(1);
        // Mode 1 runs on another thread, so the latch waits up to five seconds for it instead of
        // idling the looper.
        new ExecutorDispatcher(1).execute(() -> {
            ran.set(Thread.currentThread());
            done.countDown();
        });
        assertTrue(done.await(5, SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), ran.get());
    }

    @Test
    public void stripedSuppliersHandOutWhatStripedWould() {
        Semaphore padded = (Semaphore) new StripedSupplier(3, 0).get();
        // Mode 0 hands out a semaphore of the same class as a Striped.semaphore stripe, with the
        // permit count given first, here 3.
        assertSame(Striped.semaphore(1, 3).getAt(0).getClass(), padded.getClass());
        assertEquals(3, padded.availablePermits());
        Semaphore plain = (Semaphore) new StripedSupplier(2, 1).get();
        // Mode 1 matches a lazyWeakSemaphore stripe: 2 permits and unfair.
        assertSame(Striped.lazyWeakSemaphore(1, 2).getAt(0).getClass(), plain.getClass());
        assertEquals(2, plain.availablePermits());
        assertFalse(plain.isFair());
        ReentrantLock lock = (ReentrantLock) new StripedSupplier2(0).get();
        assertFalse(lock.isFair());
        // Each call yields a new unfair lock, not a shared one.
        assertNotSame(lock, new StripedSupplier2(0).get());
    }

    @Test
    public void streamArraysAreAllClosedAsStreamsConcatClosesThem() {
        List<String> ours = new ArrayList<>();
        List<String> guava = new ArrayList<>();
        IntStream[] streams = streams(ours);
        streams[0].sum(); // already consumed, as the streams a concatenation was made of are
        // Closing must run every close handler in order even after a failure: the first failure,
        // "stream 1", is thrown with "stream 2" attached as suppressed. Guava's concatenation is
        // closed the same way for comparison.
        RuntimeException ourFailure = assertThrows(RuntimeException.class, () -> new ResourceReleaseRunnable(streams, 5).run());
        RuntimeException guavaFailure = assertThrows(RuntimeException.class, () -> Streams.concat(streams(guava)).close());
        assertEquals(Arrays.asList("0", "1", "2"), ours);
        assertEquals(guava, ours);
        assertEquals(guavaFailure.getMessage(), ourFailure.getMessage());
        // One suppressed failure: only streams 1 and 2 throw, and the first of them is the one
        // rethrown.
        assertEquals(1, ourFailure.getSuppressed().length);
    }

    private static IntStream[] streams(List<String> closed) {
        IntStream[] streams = new IntStream[3];
        for (int i = 0; i < 3; i++) {
            String name = String.valueOf(i);
            // Stream 0's handler only records its name, while streams 1 and 2 record theirs and
            // then throw, so both close order and failure handling can be seen.
            streams[i] = IntStream.of(i).onClose(() -> {
                closed.add(name);
                if (!name.equals("0")) {
                    throw new IllegalStateException("stream " + name);
                }
            });
        }
        return streams;
    }

    @Test
    public void lifecycleRunnableClosesCancelsAndReports() {
        boolean[] closed = new boolean[1];
        new LifecycleRunnable((AutoCloseable) () -> {
            closed[0] = true;
            throw new IOException("close failed");
        }, 10).run(); // ClosingFuture logs a failure to close instead of throwing it
        // Close was still called even though it threw; run completed without rethrowing.
        assertTrue(closed[0]);

        CompletableFuture<String> future = new CompletableFuture<>();
        // Mode 23 cancels the given future.
        new LifecycleRunnable(future, 23).run();
        assertTrue(future.isCancelled());

        boolean[] reported = new boolean[1];
        // Runnable::run runs callbacks inline, so the report is visible at once without idling a
        // looper.
        FullyDrawnReporter reporter = new FullyDrawnReporter(Runnable::run, () -> {
            reported[0] = true;
            return Unit.INSTANCE;
        });
        // Mode 22 reports the screen as fully drawn, which sets the flag and calls the callback.
        new LifecycleRunnable(reporter, 22).run();
        assertTrue(reported[0]);
        assertTrue(reporter.isFullyDrawnReported());
    }

    @Test
    public void networkSupplierChecksAndNamesWhatAbstractNetworkDoes() {
        MutableNetwork<String, String> network = NetworkBuilder.directed().build();
        network.addEdge("a", "b", "ab");
        AbstractNetwork<String, String> graph = (AbstractNetwork<String, String>) network;
        // Mode 0 is given a node name and mode 1 an edge name; both exist in the graph and both
        // calls return true.
        assertEquals(true, new NetworkSupplier(graph, "a", 0).get());
        assertEquals(true, new NetworkSupplier(graph, "ab", 1).get());
        Set<String> connecting = network.edgesConnecting("a", "b");
        network.removeNode("a");
        // The connecting-edges view outlives node "a"; reading it afterwards throws, and the
        // supplier must produce the same message from just the two node names.
        IllegalStateException stale = assertThrows(IllegalStateException.class, connecting::size);
        assertEquals(stale.getMessage(), new NetworkSupplier("a", "b").get());
    }

    @Test
    public void pathSuccessorsAreADirectorysEntries() throws IOException {
        Path dir = Files.createTempDirectory("library-calls");
        Path file = Files.createFile(dir.resolve("a.txt"));
        // A directory's successors are exactly its listed entries, as MoreFiles.listFiles returns
        // them.
        assertEquals(MoreFiles.listFiles(dir), new PathSuccessorsFunction().successors(dir));
        // A regular file has no successors rather than causing an error.
        assertFalse(new PathSuccessorsFunction().successors(file).iterator().hasNext());
    }

    @Test
    public void reflectiveCallableRethrowsTheMethodsOwnException() throws Exception {
        Method parse = Integer.class.getMethod("parseInt", String.class);
        // parseInt is static, so the receiver is null.
        assertEquals(12, new ReflectiveCallable(parse, null, new Object[] {"12"}, 1).call());
        // The method's own NumberFormatException is rethrown, not the InvocationTargetException
        // reflection wraps it in.
        assertThrows(NumberFormatException.class, () -> new ReflectiveCallable(parse, null, new Object[] {"x"}, 1).call());
    }

    @Test
    public void strictModeViolationsGoToTheListenerOrAreThrown() {
        List<Violation> heard = new ArrayList<>();
        FragmentStrictMode.Policy policy = new FragmentStrictMode.Policy.Builder().penaltyListener(heard::add).build();
        Violation violation = new FragmentReuseViolation(new Fragment(), "id");
        // Mode 26 delivers the violation to the policy's listener instead of throwing.
        new DispatchRunnable(26, policy, violation).run();
        assertEquals(Collections.singletonList(violation), heard);
        // Mode 27 throws the very violation object it was given.
        assertSame(violation, assertThrows(Violation.class, () -> new DispatchRunnable(27, "MyFragment", violation).run()));
    }

    @Test
    public void typeArgumentsRenderAsTypeReferenceRendersThem() {
        TypeReference string = new TypeReference(Reflection.getOrCreateKotlinClass(String.class), Collections.emptyList(), false);
        KTypeProjection in = KTypeProjection.contravariant(string);
        KTypeProjection star = KTypeProjection.star;
        TypeReference map = new TypeReference(Reflection.getOrCreateKotlinClass(java.util.Map.class), Arrays.asList(in, star), false);
        DispatchFunction render = new DispatchFunction(map, 1);
        // A contravariant projection renders with the "in " prefix before the type.
        assertEquals("in java.lang.String", render.invoke(in));
        // The map's own toString is rebuilt from the rendered arguments, so star and variance
        // rendering must match TypeReference exactly.
        assertEquals(map.toString(), "java.util.Map<" + render.invoke(in) + ", " + render.invoke(star) + "> (Kotlin reflection is not available)");
        TypeReference number = new TypeReference(Reflection.getOrCreateKotlinClass(int.class), Collections.emptyList(), false);
        // The Kotlin class for primitive int renders under the boxed name java.lang.Integer.
        assertEquals("java.lang.Integer", render.invoke(KTypeProjection.invariant(number)));
    }

    @Test
    public void profileWriterResultsReachItsDiagnostics() {
        List<Object> results = new ArrayList<>();
        ProfileInstaller.DiagnosticsCallback diagnostics = new ProfileInstaller.DiagnosticsCallback() {
            @Override public void onDiagnosticReceived(int code, Object data) { }
            @Override public void onResultReceived(int code, Object data) { results.add(code + ":" + data); }
        };
        // Runnable::run delivers the result on the calling thread, so the list is filled by the
        // time run returns.
        DeviceProfileWriter writer = new DeviceProfileWriter(null, Runnable::run, diagnostics, "base.apk", "src", "meta", new File("cur"));
        new RunnableDispatcher(writer, ProfileInstaller.RESULT_IO_EXCEPTION, "io").run();
        // Exactly one result arrives, carrying both the code and the data passed to the
        // dispatcher.
        assertEquals(Collections.singletonList(ProfileInstaller.RESULT_IO_EXCEPTION + ":io"), results);
    }
}
