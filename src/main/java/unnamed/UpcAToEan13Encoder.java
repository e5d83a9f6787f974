package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Map;

/**
 * This object renders a UPC-A code as an {@link EncodedBarcode}.
 */
public final class UpcAToEan13Encoder implements BarcodeWriter {
    public final Ean13Writer ean13Writer = new Ean13Writer();
    @Override
    public EncodedBarcode encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        // Delegates with null hints.
        return encode(contents, format, width, height, null);
    }
    @Override
    public EncodedBarcode encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType,?> hints)
            throws WriterException {

        // Only UPC-A is accepted. A leading '0' then turns, say, 036000291452 into the EAN-13
        // value 0036000291452.
        if (format != BarcodeFormat.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
        }

        // Transform a UPC-A code into the equivalent EAN-13 code and write it that way
        return ean13Writer.encode('0' + contents, BarcodeFormat.EAN_13, width, height, hints);
    }
}
