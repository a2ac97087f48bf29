/*
 * Callbacks that RSRSwitch invokes on mode changes, each named source-To-target, plus
 * onModeChange, which receives the new MODE_* value.
 */
package quarotia.objava2;

public interface RSRTransitions {
     /**
      * Mode codes stored by RSRSwitch and passed to onModeChange.
      */
     public static final int MODE_RUN = 1;
     public static final int MODE_STOP = 2;
     public static final int MODE_RESET = 3;
     public static final int MODE_END = 4;

     public void stopToRun();
     public void endToRun();
     public void resetToRun();
     public void runToStop();
     public void stopToReset();
     public void endToReset();
     public void runToReset();
     public void runToEnd();
     public void onModeChange(int i);
}
