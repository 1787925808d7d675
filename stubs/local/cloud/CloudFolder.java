// Stand-in for Google Drive and Dropbox storage and sign-in, which can't be reached here: each service and account is a local folder.
package local.cloud;

import java.io.File;

public class CloudFolder {

    /**
     * The folder of one account of one service, under the system property "app.cloud" (else
     * "app-cloud" in the temp folder).
     */
    public static File getFolder(String service, String account) {
        String root = System.getProperty("app.cloud", new File(System.getProperty("java.io.tmpdir"), "app-cloud").getPath());
        return new File(root, service + File.separator + account);
    }

    /** The account a sign-in grants here: the system property "app.cloud.account", else the user's name. */
    public static String getAccount() {
        return System.getProperty("app.cloud.account", System.getProperty("user.name"));
    }
}
