/*
 * Carries a ServerBackupsS3 instance, an index and a process-end callback into both kinds of
 * service completion callback, and sends each result to the matching static handler on
 * ServerBackupsS3. The two onFinish methods take different numbers of arguments, so one object can
 * act as both a plain finish callback and a search finish callback.
 */
package unnamed;

import mic.app.gastosdiarios_clasico.server.Services;
import mic.app.gastosdiarios_clasico.server.backups.ServerBackupsS3;

public final class BackupFinishListener implements Services.OnFinished, Services.OnSearchFinished {

    public final ServerBackupsS3 server;
    public final Services.OnProcessEnd processEnd;
    /**
     * Given unchanged to both handlers; ServerBackupsS3 decides what it means.
     */
    public final int index;

    public BackupFinishListener(ServerBackupsS3 serverBackupsS3, int index, Services.OnProcessEnd onProcessEnd) {
        this.index = index;
        this.server = serverBackupsS3;
        this.processEnd = onProcessEnd;
    }

    @Override // mic.app.gastosdiarios_clasico.server.Services.OnFinished
    public void onFinish(Boolean success, String message) {
        ServerBackupsS3.onRequestFinished(this.server, this.index, this.processEnd, success, message);
    }

    @Override // mic.app.gastosdiarios_clasico.server.Services.OnSearchFinished
    public void onFinish(Boolean success, String message, Boolean found) {
        ServerBackupsS3.onSearchFinished(this.server, this.index, this.processEnd, success, message, found);
    }
}
