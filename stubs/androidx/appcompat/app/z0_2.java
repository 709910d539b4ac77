// Stand-in for the zip end-of-central-directory record: entry count (b), directory offset (c), comment length (a).
package androidx.appcompat.app;

public final class z0_2 {
    public final long b;
    public final long c;
    public final int a;

    public z0_2(long entryCount, long centralDirectoryOffset, int commentByteCount) {
        this.b = entryCount;
        this.c = centralDirectoryOffset;
        this.a = commentByteCount;
    }
}
