package quarotia.objava2.physics;

  /**
   * Class used to handle data about a main color.
   */
  class MainColorData
  {
    /// the basic color
    int m_red;
    int m_green;
    int m_blue;

    /// the given wave length
    int m_wl;

    /**
     * Simple constructor.
     */
    public MainColorData(int red, int green, int blue, int wl)
    {
      // Components and wave length are stored as given, with no range checks.
      m_red = red;
      m_green = green;
      m_blue = blue;
      m_wl = wl;
    }
  }
