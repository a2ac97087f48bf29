package quarotia.funcs;

/**
 * Exception class for the case when some functions can't be compared.
 * 
 * 
 */

public class Uncomparable extends Exception
{
    /**
     * Keeps a default info string; getMessage() stays null here, since no message reaches
     * Exception.
     */
    public Uncomparable ()
    { m_strInfo = "Functions couldn't be compared!"; }


    /**
     * Creates an object with given information string.
     * 
     * @param s string with information about reason of exception.
     */
    public Uncomparable (String s)
    { 
        // The message also goes to Exception, so getMessage() matches getInfo().
        super(s);
        m_strInfo = s; 
    }

    /**
     * @return detailed description of reason of exception.
     */
    public String getInfo ()
    { return m_strInfo; }

    private String m_strInfo;
}
