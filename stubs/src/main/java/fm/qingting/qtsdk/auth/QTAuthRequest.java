package fm.qingting.qtsdk.auth;

/** Stand-in for the QingTing SDK's authorization request (the SDK part is not served): a(redirect URL), b(scope). */
public class QTAuthRequest {
    String redirectUrl;
    String scope;

    public void a(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void b(String scope) {
        this.scope = scope;
    }
}
