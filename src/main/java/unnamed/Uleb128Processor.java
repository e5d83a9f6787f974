/*
 * A field step that reads one unsigned LEB128 value from the reader into state.registers.operand.
 */
package unnamed;

import java.io.IOException;

/**
 * Parse an unsigned ULEB 128
 */
public class Uleb128Processor implements FieldProcessor {

    @Override
    public boolean process(ParseState state, ByteReader reader) throws IOException {
        state.registers.operand = reader.readULEB128();
        return false;
    }
}
