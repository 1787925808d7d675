/*
 * Wraps setters and constructors of the platform android.net.http builders in one-line static
 * methods: HttpEngine.Builder, UrlRequest.Builder, DnsOptions.Builder with its StaleDnsOptions
 * sub-builder, QuicOptions.Builder and ConnectionMigrationOptions.Builder. The setters return void
 * instead of the builder, so a caller keeps its own builder reference rather than chaining. The
 * new builder factories produce option builders whose built DnsOptions, QuicOptions and
 * ConnectionMigrationOptions are what setDnsOptions, setQuicOptions and
 * setConnectionMigrationOptions take.
 */
package unnamed;

import android.net.Network;
import android.net.http.ConnectionMigrationOptions;
import android.net.http.DnsOptions;
import android.net.http.HttpEngine;
import android.net.http.QuicOptions;
import android.net.http.UrlRequest;

import java.time.Duration;
import java.time.Instant;
import java.util.Set;

/**
 * Declared abstract with only static methods, and holds no state between calls.
 */
public abstract class CronetOptionsBuilders {
    /**
     * The delay bounds how long past its expiry a stale DNS entry may still be served.
     */
    public static void setStaleDnsMaxExpiredDelay(DnsOptions.StaleDnsOptions.Builder builder, Duration duration) {
        builder.setMaxExpiredDelay(duration);
    }

    public static void setHttpEngineStoragePath(HttpEngine.Builder builder, String path) {
        builder.setStoragePath(path);
    }

    public static void setTrafficStatsTag(UrlRequest.Builder builder, int tag) {
        builder.setTrafficStatsTag(tag);
    }

    /**
     * Marks the request's callback executor as one allowed to run callbacks inline on the calling
     * thread.
     */
    public static void setDirectExecutorAllowed(UrlRequest.Builder builder, boolean allowed) {
        builder.setDirectExecutorAllowed(allowed);
    }

    public static ConnectionMigrationOptions.Builder newConnectionMigrationOptionsBuilder() {
        return new ConnectionMigrationOptions.Builder();
    }

    public static DnsOptions.Builder newDnsOptionsBuilder() {
        return new DnsOptions.Builder();
    }

    public static DnsOptions.StaleDnsOptions.Builder newStaleDnsOptionsBuilder() {
        return new DnsOptions.StaleDnsOptions.Builder();
    }

    public static QuicOptions.Builder newQuicOptionsBuilder() {
        return new QuicOptions.Builder();
    }

    /**
     * state is one of ConnectionMigrationOptions' own option constants and is passed on unchecked.
     */
    public static void setAllowNonDefaultNetworkUsage(ConnectionMigrationOptions.Builder builder, int state) {
        builder.setAllowNonDefaultNetworkUsage(state);
    }

    /**
     * state is one of DnsOptions' own option constants, passed on unchecked.
     */
    public static void setPersistHostCache(DnsOptions.Builder builder, int state) {
        builder.setPersistHostCache(state);
    }

    public static void setPersistHostCachePeriod(DnsOptions.Builder builder, Duration duration) {
        builder.setPersistHostCachePeriod(duration);
    }

    public static void setUseStaleOnNameNotResolved(DnsOptions.StaleDnsOptions.Builder builder, int state) {
        builder.setUseStaleOnNameNotResolved(state);
    }

    public static void setStaleFreshLookupTimeout(DnsOptions.StaleDnsOptions.Builder builder, Duration duration) {
        builder.setFreshLookupTimeout(duration);
    }

    /**
     * cacheMode is one of HttpEngine.Builder's HTTP_CACHE constants and maxSize is the cache's
     * size limit in bytes.
     */
    public static void setEnableHttpCache(HttpEngine.Builder builder, int cacheMode, long maxSize) {
        builder.setEnableHttpCache(cacheMode, maxSize);
    }

    public static void setConnectionMigrationOptions(HttpEngine.Builder builder, ConnectionMigrationOptions connectionMigrationOptions) {
        builder.setConnectionMigrationOptions(connectionMigrationOptions);
    }

    public static void setDnsOptions(HttpEngine.Builder builder, DnsOptions dnsOptions) {
        builder.setDnsOptions(dnsOptions);
    }

    public static void setQuicOptions(HttpEngine.Builder builder, QuicOptions quicOptions) {
        builder.setQuicOptions(quicOptions);
    }

    public static void setUserAgent(HttpEngine.Builder builder, String userAgent) {
        builder.setUserAgent(userAgent);
    }

    /**
     * The pins apply to hostName until expirationInstant, and includeSubdomains extends them to
     * its subdomains; pinsSha256 is a raw Set passed on unchanged.
     */
    public static void addPublicKeyPins(HttpEngine.Builder builder, String hostName, Set pinsSha256, boolean includeSubdomains, Instant expirationInstant) {
        builder.addPublicKeyPins(hostName, pinsSha256, includeSubdomains, expirationInstant);
    }

    public static void setEnablePublicKeyPinningBypassForLocalTrustAnchors(HttpEngine.Builder builder, boolean enable) {
        builder.setEnablePublicKeyPinningBypassForLocalTrustAnchors(enable);
    }

    /**
     * priority is one of UrlRequest's REQUEST_PRIORITY constants.
     */
    public static void setPriority(UrlRequest.Builder builder, int priority) {
        builder.setPriority(priority);
    }

    public static void bindToNetwork(UrlRequest.Builder builder, Network network) {
        builder.bindToNetwork(network);
    }

    public static void setHttpMethod(UrlRequest.Builder builder, String method) {
        builder.setHttpMethod(method);
    }

    public static void addHeader(UrlRequest.Builder builder, String header, String value) {
        builder.addHeader(header, value);
    }

    /**
     * true turns off the cache for this one request, whatever cache mode the engine was built
     * with.
     */
    public static void setCacheDisabled(UrlRequest.Builder builder, boolean disable) {
        builder.setCacheDisabled(disable);
    }
}
