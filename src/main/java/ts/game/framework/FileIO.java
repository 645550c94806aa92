package ts.game.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens streams by file name; assets are read-only, while files can be read or written.
 */
public interface FileIO {
    InputStream readAsset(String fileName) throws IOException; // IOException이 일어날 수 있으므로 발생 시 처리해야한다.

    InputStream readFile(String fileName) throws IOException;

    OutputStream writeFile(String fileName) throws IOException;
}
