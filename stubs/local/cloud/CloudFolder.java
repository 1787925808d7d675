// Stand-in for Google Drive and Dropbox storage and sign-in, which can't be reached here: each service and account is a local folder.
package local.cloud;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Files of one account of one service, kept under the folder named by the system property
 * "app.cloud" (else "app-cloud" in the temp folder).
 */
public class CloudFolder {
    private final File folder;

    public CloudFolder(String service, String account) {
        String root = System.getProperty("app.cloud", new File(System.getProperty("java.io.tmpdir"), "app-cloud").getPath());
        this.folder = new File(root, service + File.separator + account);
    }

    /**
     * The account a sign-in grants on this machine: the system property "app.cloud.account", else
     * the user's name.
     */
    public static String getAccount() {
        return System.getProperty("app.cloud.account", System.getProperty("user.name"));
    }

    public void upload(String name, byte[] data) throws IOException {
        this.folder.mkdirs();
        Files.write(new File(this.folder, name).toPath(), data);
    }

    public byte[] download(String name) throws IOException {
        return Files.readAllBytes(new File(this.folder, name).toPath());
    }

    public boolean delete(String name) {
        return new File(this.folder, name).delete();
    }

    /**
     * The names of the files, newest name first.
     */
    public List<String> list() {
        String[] names = this.folder.list();
        List<String> list = new ArrayList<>(Arrays.asList(names == null ? new String[0] : names));
        list.sort(Collections.reverseOrder());
        return list;
    }
}
