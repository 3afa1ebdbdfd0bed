/*
 * Builds one Jetifier processor from the library's default config and runs a single transform over
 * one input-to-output file mapping; with fewer than two arguments, reading args fails before any
 * processing starts.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

/** Build tool: rewrites a jar's android.support references to AndroidX (args: input jar, output jar). */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null);
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
