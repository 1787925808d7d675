/*
 * Passes a Volley request failure to the error handler of RequestBackups or RequestBackupsS3. The
 * handler also gets the search-finished callback captured at construction, along with the
 * VolleyError.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import mic.app.gastosdiarios_clasico.server.Services;
import mic.app.gastosdiarios_clasico.server.backups.RequestBackups;
import mic.app.gastosdiarios_clasico.server.backups.RequestBackupsS3;

public final class BackupErrorListener implements Response.ErrorListener {

    /**
     * Passed on as is; the listener never calls it itself.
     */
    public final Services.OnSearchFinished listener;
    /**
     * 0 selects RequestBackups and any other value selects RequestBackupsS3, so an unexpected
     * number takes the S3 path instead of failing.
     */
    public final int variant;

    public BackupErrorListener(Services.OnSearchFinished onSearchFinished, int variant) {
        this.variant = variant;
        this.listener = onSearchFinished;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.variant) {
            case 0:
                RequestBackups.onRequestError(this.listener, volleyError);
                return;
            default:
                RequestBackupsS3.onRequestError(this.listener, volleyError);
                return;
        }
    }
}
