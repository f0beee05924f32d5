/*
 * Fixed 256-slot table whose data holds child IntTables when built with width 2, or ints
 * otherwise.
 */
package util.hash;

public final class IntTable {
    public Object data;
    public int count;
    public int index;

    /**
     * The no-argument constructor leaves data null and both counters at zero.
     */
    public IntTable() {
    }

    public IntTable(int width) {
        // 参数为 2 时存放子表数组,否则存放 int 数组
        if (width != 2) {
            this.data = new int[256];
            return;
        }
        this.data = new IntTable[256];
        this.count = 0;
        this.index = 0;
    }
}
