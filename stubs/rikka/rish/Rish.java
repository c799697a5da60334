// Stand-in for Shizuku-API's rish (rikka.rish, not served): the shell entry. The real one runs the
// command in a terminal hosted by the privileged service through librish (native, not built here);
// this one runs it with sh and exits with its code, once requestPermission lets it.
package rikka.rish;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Rish {

    /**
     * Empty, so the runnable runs only where a subclass overrides this.
     */
    public void requestPermission(Runnable onGrantedRunnable) {
    }

    public void main(String[] args) {
        requestPermission(() -> startShell(args));
    }

    private void startShell(String[] args) {
        try {
            List<String> command = new ArrayList<>();
            command.add("sh");
            command.addAll(Arrays.asList(args));
            Process process = new ProcessBuilder(command).inheritIO().start();
            System.exit(process.waitFor());
        } catch (Throwable e) {
            System.err.println(e.getMessage());
            System.err.flush();
            System.exit(1);
        }
    }
}
