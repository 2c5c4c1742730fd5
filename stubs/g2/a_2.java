// Stands in for the commons-io FilenameUtils helpers inlined into EPSR_Pad (getPrefixLength, isSeparator, normalize), handing on to commons-io.
package g2;

import org.apache.commons.io.FilenameUtils;

public final class a_2 {

    private a_2() {
    }

    public static int a(String fileName) {
        return FilenameUtils.getPrefixLength(fileName);
    }

    // isSeparator is private in commons-io.
    public static boolean b(char ch) {
        return ch == '/' || ch == '\\';
    }

    public static String c(String fileName) {
        return FilenameUtils.normalize(fileName);
    }
}
