/*
 * Builds a ServerConnection for each accepted Socket from one set of settings fixed at
 * construction. Every constructor chains to the five-argument one, which puts
 * ConnectionConfig.DEFAULT in place of a null config. The other four parts are stored as given,
 * null included, and passed straight into each ServerConnection. createConnection reads the buffer
 * size, fragment size hint, decoder, encoder and message constraints from the config, then binds
 * the socket before returning the connection.
 */
package unnamed;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.annotation.ThreadingBehavior;

import java.io.IOException;
import java.net.Socket;

/**
 * Default {@link ServerConnection} implementation factory.
 */
@ThreadingContract(threading = ThreadingBehavior.IMMUTABLE_CONDITIONAL)
public class HttpConnectionFactory implements ConnectionFactory<ServerConnection> {

	/**
	 * A factory with the default config and every strategy, parser and writer left null.
	 */
	public static final HttpConnectionFactory DEFAULT_INSTANCE = new HttpConnectionFactory();

	public final ConnectionConfig connectionConfig;
	public final LengthStrategy incomingLengthStrategy;
	public final LengthStrategy outgoingLengthStrategy;
	public final RequestParserFactory<IncomingRequest> requestParserFactory;
	public final ResponseWriterFactory<OutgoingResponse> responseWriterFactory;

	public HttpConnectionFactory(
			final ConnectionConfig connectionConfig,
			final LengthStrategy incomingLengthStrategy,
			final LengthStrategy outgoingLengthStrategy,
			final RequestParserFactory<IncomingRequest> requestParserFactory,
			final ResponseWriterFactory<OutgoingResponse> responseWriterFactory) {
		super();
		// Only the config gets a default here; createConnection calls methods on it, so it must
		// not be null.
		this.connectionConfig = connectionConfig != null ? connectionConfig : ConnectionConfig.DEFAULT;
		this.incomingLengthStrategy = incomingLengthStrategy;
		this.outgoingLengthStrategy = outgoingLengthStrategy;
		this.requestParserFactory = requestParserFactory;
		this.responseWriterFactory = responseWriterFactory;
	}

	public HttpConnectionFactory(
			final ConnectionConfig connectionConfig,
			final RequestParserFactory<IncomingRequest> requestParserFactory,
			final ResponseWriterFactory<OutgoingResponse> responseWriterFactory) {
		this(connectionConfig, null, null, requestParserFactory, responseWriterFactory);
	}

	public HttpConnectionFactory(final ConnectionConfig connectionConfig) {
		this(connectionConfig, null, null, null, null);
	}

	public HttpConnectionFactory() {
		this(null, null, null, null, null);
	}

    @Override
	public ServerConnection createConnection(final Socket socket) throws IOException {
		final ServerConnection conn = new ServerConnection(
				connectionConfig.getBufferSize(),
				connectionConfig.getFragmentSizeHint(),
				CodecFactory.createDecoder(connectionConfig),
				CodecFactory.createEncoder(connectionConfig),
				connectionConfig.getMessageConstraints(),
				incomingLengthStrategy,
				outgoingLengthStrategy,
				requestParserFactory,
				responseWriterFactory);
		// The connection is bound before it leaves the factory, so callers get it already attached
		// to this socket.
		conn.bind(socket);
		return conn;
	}

}
