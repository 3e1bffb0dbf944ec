package app.core;

public interface VisibleAreaDirection {
  /**
   * central point is undefined
   */
  int UNKNOWN = 400;

  /**
   * central is in visible area
   */
  int IS_IN_VISIBlE_AREA = 401;

  /**
   * central point is on the north
   */
  int IS_TO_NORTH = 402;

  /**
   * central point is on the south
   */
  int IS_TO_SOUTH = 403;

  /**
   * central point is on the west
   */
  int IS_TO_WEST = 404;

  /**
   * central point is on the east
   */
  int IS_TO_EAST = 405;

  /**
   * The diagonal codes continue the sequence after 405, so every code from 400 to 409 stays
   * distinct.
   */
  int IS_TO_NORTH_WEST = 406;
  int IS_TO_NORTH_EAST = 407;
  int IS_TO_SOUTH_WEST = 408;
  int IS_TO_SOUTH_EAST = 409;

  /**
   * Companion points at the single All instance, so the codes can also be reached as members of an
   * object.
   */
  All Companion = All.INSTANCE;

  int getDirectionFromVisibleArea(int state, double centeralLatitude, double centeralLongitude);

  /**
   * Each field copies the interface constant of the same name. A value added to the interface
   * needs a matching field here.
   */
  public static final class All {
    public static final int UNKNOWN = VisibleAreaDirection.UNKNOWN;
    public static final int IS_IN_VISIBlE_AREA = VisibleAreaDirection.IS_IN_VISIBlE_AREA;
    public static final int IS_TO_NORTH = VisibleAreaDirection.IS_TO_NORTH;
    public static final int IS_TO_SOUTH = VisibleAreaDirection.IS_TO_SOUTH;
    public static final int IS_TO_WEST = VisibleAreaDirection.IS_TO_WEST;
    public static final int IS_TO_EAST = VisibleAreaDirection.IS_TO_EAST;

    public static final int IS_TO_NORTH_WEST = VisibleAreaDirection.IS_TO_NORTH_WEST;
    public static final int IS_TO_NORTH_EAST = VisibleAreaDirection.IS_TO_NORTH_EAST;
    public static final int IS_TO_SOUTH_WEST = VisibleAreaDirection.IS_TO_SOUTH_WEST;
    public static final int IS_TO_SOUTH_EAST = VisibleAreaDirection.IS_TO_SOUTH_EAST;

    public static final All INSTANCE = new All();

    private All() {}
  }
}
