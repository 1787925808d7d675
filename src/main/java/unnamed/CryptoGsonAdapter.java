/*
 * One class stands in for four unrelated callback interfaces. The int index chosen at construction
 * decides which Tink primitive or Gson object is produced, while the consent-failure and
 * DataTransport callbacks ignore it. A Tink PrimitiveConstructor calls constructPrimitive with a
 * key, a Gson caller calls construct, and the other two callbacks only forward their argument. The
 * static throw helpers share no state with instances; each builds a message from its arguments and
 * always throws, so none returns normally.
 */
package unnamed;

import com.dropbox.core.json.JsonReadException;
import com.fasterxml.jackson.core.JsonLocation;
import com.google.android.datatransport.Transformer;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.crypto.tink.ConfigurationV0;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.daead.internal.LegacyFullDeterministicAead;
import com.google.crypto.tink.hybrid.EciesPrivateKey;
import com.google.crypto.tink.hybrid.EciesPublicKey;
import com.google.crypto.tink.hybrid.HpkePrivateKey;
import com.google.crypto.tink.hybrid.HpkePublicKey;
import com.google.crypto.tink.hybrid.internal.HpkeDecrypt;
import com.google.crypto.tink.hybrid.internal.HpkeEncrypt;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.prf.AesCmacPrfKey;
import com.google.crypto.tink.prf.HkdfPrfKey;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKey;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKey;
import com.google.crypto.tink.subtle.AesCtrHmacStreaming;
import com.google.crypto.tink.subtle.AesGcmHkdfStreaming;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridDecrypt;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridEncrypt;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.security.GeneralSecurityException;

// Shared implementation of several callback interfaces (Tink primitive construction, consent
// failure, DataTransport transformer, Gson object constructor), selected by index, plus
// static throw helpers.
public final class CryptoGsonAdapter implements ConsentInformation.OnConsentInfoUpdateFailureListener,
        PrimitiveConstructor.PrimitiveConstructionFunction, Transformer, ObjectConstructor {
    /**
     * constructPrimitive names 0 to 10 and sends everything else to its legacy branch. construct
     * names 13 to 20 and sends everything else to ConstructorConstructor.t(). An index meant for
     * one method still reaches a branch of the other, so it matters which interface an instance is
     * registered under.
     */
    public final int index;

    public CryptoGsonAdapter(int index) {
        this.index = index;
    }

    /**
     * The three values are joined with no separators after "Thread ", e.g. "T1", "x" and 5 give
     * "Thread T1x5". AssertionError is an Error, so catch (Exception) blocks do not stop it.
     */
    public static void throwThreadAssertion(Object obj, Object field, Object value) {
        String message = "Thread " + obj + field + value;
        throw new AssertionError(message);
    }

    /**
     * any.toString() is called directly, so a null any raises NullPointerException before the
     * JsonIOException is built. The prefix comes first, with no separator.
     */
    public static void throwJsonIoException(Object any, String prefix) {
        String message = new StringBuilder(prefix).append(any.toString()).toString();
        throw new JsonIOException(message);
    }

    public static void throwNumberFormat(String message) {
        throw new NumberFormatException(message);
    }

    /**
     * The only helper here that declares a checked exception, so its callers must declare or catch
     * JsonReadException.
     */
    public static void throwJsonReadException(String message, JsonLocation location) throws JsonReadException {
        throw new JsonReadException(message, location);
    }

    /**
     * Parts are appended in order with no separators; StringBuilder writes a null part as the text
     * null.
     */
    public static void throwIllegalArgument(String prefix, Object part1, Object part2, Object part3) {
        StringBuilder builder = new StringBuilder(prefix).append(part1).append(part2).append(part3);
        throw new IllegalArgumentException(builder.toString());
    }

    /**
     * Appends into the caller's own builder, so that builder is left holding the full message.
     */
    public static void throwIllegalArgumentFromBuilder(StringBuilder builder, Object any) {
        builder.append(any);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * A closing single quote follows any, e.g. prefix "a '" and any 7 give "a '7'".
     */
    public static void throwIllegalState(Object any, String prefix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(any).append('\'');
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    // DataTransport Transformer.apply for Crashlytics reports
    @Override
    public Object apply(Object input) {
        // Ignores index. The cast makes a non-CrashlyticsReport input fail with ClassCastException
        // before the sender is called.
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) input);
    }

    // Gson ObjectConstructor.construct: forwards to the ConstructorConstructor static factory
    // selected by index.
    @Override
    public Object construct() {
        // Cases 13 to 20 each call a different ConstructorConstructor factory. Any other index, 0
        // and 21 included, returns ConstructorConstructor.t().
        switch (index) {
            case 13: return ConstructorConstructor.p();
            case 14: return ConstructorConstructor.c();
            case 15: return ConstructorConstructor.j();
            case 16: return ConstructorConstructor.a();
            case 17: return ConstructorConstructor.h();
            case 18: return ConstructorConstructor.b();
            case 19: return ConstructorConstructor.l();
            case 20: return ConstructorConstructor.r();
            default: return ConstructorConstructor.t();
        }
    }

    // UMP OnConsentInfoUpdateFailureListener: forwards the FormError to the app's ConsentInformation
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // Ignores index, so every instance forwards the same way.
        mic.app.gastosdiarios_clasico.ads_next_gen.ConsentInformation.logFormError(formError);
    }

    // Tink PrimitiveConstructor.PrimitiveConstructionFunction.constructPrimitive: casts the key to
    // its concrete type and builds the matching primitive.
    @Override
    public Object constructPrimitive(com.google.crypto.tink.Key key) throws GeneralSecurityException {
        // Each key is cast to the concrete class its case expects. A key of another class ends in
        // ClassCastException rather than GeneralSecurityException, so the index must match the key
        // type the function is registered for.
        switch (index) {
            case 0: return ConfigurationV0.e((ChaCha20Poly1305Key) key);
            case 1: return ConfigurationV0.c((AesSivKey) key);
            case 2: return ConfigurationV0.d((XChaCha20Poly1305Key) key);
            case 3: return AesCtrHmacStreaming.create((AesCtrHmacStreamingKey) key);
            case 4: return AesGcmHkdfStreaming.create((AesGcmHkdfStreamingKey) key);
            case 5: return EciesAeadHkdfHybridEncrypt.create((EciesPublicKey) key);
            case 6: return EciesAeadHkdfHybridDecrypt.create((EciesPrivateKey) key);
            case 7: return HpkeEncrypt.create((HpkePublicKey) key);
            case 8: return HpkeDecrypt.create((HpkePrivateKey) key);
            case 9: return ConfigurationV0.f((AesCmacPrfKey) key);
            case 10: return ConfigurationV0.b((HkdfPrfKey) key);
            // Index 11 and every index not matched above, construct's 13 to 20 included, treat the
            // key as a LegacyProtoKey.
            default: return LegacyFullDeterministicAead.create((LegacyProtoKey) key);
        }
    }
}
