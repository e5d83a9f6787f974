/*
 * Contract for uploading one native symbol file, a call that may throw IOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public interface NativeSymbolUploader {

  void uploadNativeSymbolFile(SymbolUploadConfig buildId, File inputFile, String originalFileName) throws IOException;

}
