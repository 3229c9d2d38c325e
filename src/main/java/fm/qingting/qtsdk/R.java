package fm.qingting.qtsdk;

public final class R
{
}
