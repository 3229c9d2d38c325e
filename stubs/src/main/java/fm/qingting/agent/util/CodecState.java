package fm.qingting.agent.util;

/** Stand-in for the QingTing analytics agent's codec buffer state (the SDK part is not served). */
class CodecState {
    byte[] buffer;
    int pos;
    int readPos;
    boolean eof;
}
