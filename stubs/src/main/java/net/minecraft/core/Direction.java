// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private final int stepX, stepY, stepZ;
    // Quarter turns of yaw from south; -1 for UP and DOWN.
    private final int quarter;

    Direction(int stepX, int stepY, int stepZ, int quarter) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
        this.quarter = quarter;
    }

    public static Direction fromYRot(double yRot) {
        int quarter = Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4);
        for (Direction direction : values()) if (direction.quarter == quarter) return direction;
        throw new IllegalStateException();
    }

    public int getStepX() { return stepX; }
    public int getStepY() { return stepY; }
    public int getStepZ() { return stepZ; }
    /**
     * Gives -90 for UP and DOWN, while Minecraft masks the index and gives 270.
     */
    public float toYRot() { return quarter * 90; }
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }
    public Axis getAxis() { return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z; }

    @Override
    public String getSerializedName() { return name().toLowerCase(); }

    public enum Axis {
        X, Y, Z;

        public boolean isHorizontal() { return this != Y; }
    }
}
