package quarotia.graphLib;

/**
 * The class GraphMarkerBase is a base class for all graphic markers
 */
public class GraphMarkerBase extends GraphElementBase
{
  /**
   * Adds nothing to GraphElementBase beyond requiring a MarkerDrawerBase as the drawer.
   */
  public GraphMarkerBase(MarkerDrawerBase markerDrawer)
  {
    super(markerDrawer);
  }
}
