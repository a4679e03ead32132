// Stand-in for the app's backend servers (see JobServer): one endpoint.
package backend;

/** Answers one request. Throw {@link Reply.Failure} (or return Reply.fail) for an error answer. */
public interface Handler {
    Reply handle(Req req) throws Exception;
}
