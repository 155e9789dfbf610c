package studio.zaldatec;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * Sugar lists its domain classes from the app's dex file, which Robolectric has not got: this
 * shadow lists the classes in the test class path's directories instead.
 */
@Implements(className = "dalvik.system.DexFile", isInAndroidSdk = false)
public class ShadowDexFile {

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() {
        List<String> names = new ArrayList<>();
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        for (String entry : classPath.split(File.pathSeparator)) {
            File root = new File(entry, "studio/zaldatec");
            if (root.isDirectory()) {
                collect(new File(entry), root, names);
            }
        }
        return Collections.enumeration(names);
    }

    private static void collect(File base, File dir, List<String> names) {
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                collect(base, file, names);
            } else if (file.getName().endsWith(".class")) {
                String path = base.toURI().relativize(file.toURI()).getPath();
                names.add(path.substring(0, path.length() - 6).replace('/', '.'));
            }
        }
    }
}
