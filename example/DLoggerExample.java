/*
 * Logs the remaining arguments into the directory given first, through two DLogger instances: one
 * call per text, then one call with all texts joined by newlines.
 */
import daldeVan.DLogger;

import java.io.IOException;
import java.util.Arrays;

public class DLoggerExample {
    public static void main(String[] args) throws IOException {
        // With no arguments this throws, since start index 1 exceeds length 0.
        String[] texts = Arrays.copyOfRange(args, 1, args.length);
        DLogger named = new DLogger(false, "example:named.log");
        named.setLogDir(args[0]);
        for (String text : texts) named.log("example", text, true, false);

        DLogger auto = new DLogger(true);
        auto.setLogDir(args[0]);
        // With only the directory argument, this still logs an empty string once.
        auto.log("example", String.join("\n", texts), false, true);
    }
}
