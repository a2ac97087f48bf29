/*
 * Lets an implementer hand back the GraphElementBase standing for it.
 */
package quarotia.graphLib;

public interface GraphElementInterface
{
  
  public GraphElementBase getGraphElement();

  
}
