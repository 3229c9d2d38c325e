package fm.qingting.analytics.storage;

/** Stand-in for the QingTing analytics storage's default settings (the SDK part is not served); nothing reads any. */
class DefaultConfig {
}
