/*
 * Writes tagged log lines to a file and to standard output. Each log call resolves its target
 * through getLogFile, which may rename the shared fileName field from the clock through
 * setLogName. It then builds the line from an optional indent, an optional timestamp, a bracketed
 * context and the text, and appends it.
 */
package daldeVan;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class DLogger {
    private final static String osSeparator = System.getProperty("file.separator");
    /**
     * Twenty-two is the length of the "[yyyy-MM-dd HH:mm:ss] " prefix, so indented lines line up
     * after a timestamp.
     */
    private final static String indent = " ".repeat(22);
    private String fileName;
    private boolean autoGenerateFileName;
    private String logDir = "";
    /**
     * Applied only to a name given to the constructor; the directory set by setLogDir is not
     * filtered.
     */
    private String unacceptableChars[] = new String[]{"\\", "/", ":", "*", "?", "\"", "<", ">", "|"};
    private boolean customLogDir;

    public DLogger(boolean autoGenerateFileName, String... fileName) {
        // Only the first given file name is used; an auto-generated name replaces it on each log call
        if(fileName.length != 0) this.fileName = replaceUnacceptableChar(fileName[0]);
        this.autoGenerateFileName = autoGenerateFileName;
    }

    public void setLogDir(String dir) {
        logDir = dir;
        customLogDir = true;
    }

    private String replaceUnacceptableChar(String str) {
        for (String character : unacceptableChars) {
            str = str.replace(character, "_");
        }
        return str;
    }

    private String getCurrentTime() {
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime now = LocalDateTime.now();
        String time = "[" + dtf.format(now) + "] ";
        return time;
    }

    private File getLogFile() {
        // Recomputed on every call, so calls in the same second append to one file and a later
        // second starts a new one.
        // A logger given no file name keeps the name generated at its first call.
        if (autoGenerateFileName || fileName == null) setLogName("log");
        String path = "";
        // The flag, not an empty logDir, decides; without it the file goes in the working
        // directory.
        if (customLogDir) path = logDir + osSeparator + fileName;
        else path = Paths.get("").toAbsolutePath().toString() + osSeparator + fileName;
        return new File(path);
    }

    /**
     * The prefix "[yyyy-MM-dd HH:mm:ss] " becomes "yyyy.MM.dd_HH-mm-ss_", and the trailing space
     * turns into the underscore before the name.
     */
    private void setLogName(String name) {
        String time = getCurrentTime();
        time = time.replace("[", "");
        time = time.replace("]", "");
        time = time.replace("-", ".");
        time = time.replace(":", "-");
        time = time.replace(" ", "_");
        fileName = time + name + ".log";
    }

    public void log(String context, String text, boolean addTime, boolean addIndent) throws IOException {
        File log = getLogFile();
        String finalText = "";
        if (addIndent) finalText += indent;
        if (addTime) finalText += getCurrentTime();
        finalText += "[" + context + "] ";
        finalText += text;

        // Every embedded newline gets the indent, so multi-line text stays aligned.
        finalText = finalText.replace("\n", "\n" + indent);
        // The true flag appends, keeping earlier entries.
        FileWriter writer = new FileWriter(log, true);
        try {
            writer.write(finalText + "\r\n");
            // Console output comes after the file write, so it is skipped if the write throws.
            System.out.println(finalText);
        } finally {
            writer.close();
        }
    }
}
