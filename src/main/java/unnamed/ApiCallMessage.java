package unnamed;

/** A queued call with the request number and entry point it came from. */
public final class ApiCallMessage {
    public final ApiCallRunner<?> runner;
    public final int requestNumber;
    public final GoogleApi<?> api;

    public ApiCallMessage(ApiCallRunner<?> runner, int requestNumber, GoogleApi<?> api) {
        this.runner = runner;
        this.requestNumber = requestNumber;
        this.api = api;
    }
}
