package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.ClearCredentialUnknownException;
import androidx.credentials.exceptions.CreateCredentialUnknownException;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.room.AmbiguousColumnResolver;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.google.crypto.tink.daead.AesSivKey;

import java.io.StringWriter;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The unnamed dispatchers' and helpers' paths into library stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LibraryStandInsTest {
    @Test
    public void dropboxJsonHelpersWriteAndReadFields() throws Exception {
        JsonFactory factory = new JsonFactory();
        StringWriter out = new StringWriter();
        JsonGenerator g = factory.createGenerator(out);
        g.writeStartObject();
        Date date = new Date(1700000000000L);
        // Per the expected text, the helper writes the field name and the date as an ISO-8601 UTC
        // string.
        GeneralHelpers.writeDateField(g, "modified", date, g);
        g.writeStringField("name", "backup.db");
        g.writeEndObject();
        g.close();
        assertEquals("{\"modified\":\"2023-11-14T22:13:20Z\",\"name\":\"backup.db\"}", out.toString());

        JsonParser p = factory.createParser(out.toString());
        // After these three tokens the parser sits on the modified value.
        p.nextToken();
        p.nextToken();
        p.nextToken();
        // This read must leave the parser on the name field, where readStringField expects to
        // start, as the q case, stopped on a field name, shows.
        assertEquals(date, GeneralHelpers.readNullableTimestamp(p));
        assertEquals("backup.db", ToolkitHelpersKt.readStringField("name", p, p));
        // A field other than the one expected is refused.
        JsonParser q = factory.createParser("{\"size\":\"1\"}");
        q.nextToken();
        q.nextToken();
        assertThrows(JsonParseException.class, () -> ToolkitHelpersKt.readStringField("name", q, q));
    }

    @Test
    public void credentialFailuresReachTheCallbackUnlessCancelled() {
        // Results and errors go into one list in arrival order.
        List<Object> answers = new ArrayList<>();
        CredentialManagerCallback<Object, Object> callback = new CredentialManagerCallback<Object, Object>() {
            @Override public void onResult(Object result) { answers.add(result); }
            @Override public void onError(Object error) { answers.add(error); }
        };
        // Inline execution delivers before each call returns, so the asserts need no waiting.
        Executor direct = Runnable::run;
        CredentialProviderPlayServicesImpl provider = new CredentialProviderPlayServicesImpl();
        // A null signal does not block delivery, and the failure arrives wrapped with its message
        // kept.
        new ResultDispatcher(provider, null, null, direct, callback).onFailure(new IllegalStateException("offline"));
        assertEquals("offline", ((ClearCredentialUnknownException) answers.get(0)).getErrorMessage().toString());

        CancellationSignal signal = new CancellationSignal();
        signal.cancel();
        // The cancelled signal suppresses delivery, so the count stays at one.
        new CredentialCallbackDispatcher(1, provider, signal, direct, callback).onFailure(new Exception("late"));
        assertEquals(1, answers.size());

        CreateCredentialUnknownException error = new CreateCredentialUnknownException("no provider");
        new DispatchRunnable(9, callback, error).run();
        assertEquals(Arrays.asList(answers.get(0), error), answers);
    }

    @Test
    public void cryptoAndColumnRoutes() throws Exception {
        // Tink's configuration V0 builds AES-SIV only from 64-byte keys.
        assertThrows(GeneralSecurityException.class, () -> new CryptoGsonAdapter(1).constructPrimitive(new AesSivKey(new byte[32])));
        new CryptoGsonAdapter(1).constructPrimitive(new AesSivKey(new byte[64]));
        // With 5 as the first argument the same key hits a failing cast, so that route expects
        // another key type.
        assertThrows(ClassCastException.class, () -> new CryptoGsonAdapter(5).constructPrimitive(new AesSivKey(new byte[64])));

        // Room's ambiguous column resolver records the found column indices and their span.
        ArrayList<List<AmbiguousColumnResolver.Match>> matches = new ArrayList<>();
        // The resolver appends to the list already at the mapping index, so index 0 must exist.
        matches.add(new ArrayList<>());
        new DaoQueryFunction(matches, 0, 9).invoke(Arrays.asList(4, 2));
        AmbiguousColumnResolver.Match match = matches.get(0).get(0);
        // The span runs from the smallest found index to the largest, so 4 and 2 give 2..4, while
        // resultIndices keeps the given order.
        assertEquals(2, match.resultRange().getFirst());
        assertEquals(4, match.resultRange().getLast());
        assertEquals(Arrays.asList(4, 2), match.resultIndices());
    }
}
