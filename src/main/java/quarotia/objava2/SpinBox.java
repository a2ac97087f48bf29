/*
 * A numeric spin control built from a text field and an up and a down button that all share
 * m_value, which is kept on a DoubleSnapper grid of m_step-sized ticks. Typing a new number or
 * pressing a button moves m_value, rewrites the text and publishes m_eventName. Committing an edit
 * or releasing a button publishes m_setEventName. Values arriving on either subscribed event pass
 * through receiveEvent into setValue, which clamps and snaps but publishes nothing.
 */
package quarotia.objava2;

import java.awt.Dimension;
import java.awt.Point;
import java.math.BigDecimal;

public class SpinBox extends SimWindow implements EventSubscriber, SequenceController{
	 double  m_value;

	 private String  m_eventName;
	 private String  m_setEventName;
	 double m_step;

	/**
	 * Rebuilds the grid, re-snaps the current value through receiveEvent, then publishes the set
	 * event so listeners see the value even if the new range moved it.
	 */
	public void setRange(double min, double max){
	  m_grid = new DoubleSnapper(min,max,m_step);
	  receiveEvent(new Double(m_value));
	  if(m_setEventName!=null)publishEvent(m_setEventName, new Double(m_value), this);

	}

	 int m_accuracy;

	/**
	 * The event payload must be a Double; any other type throws ClassCastException here.
	 */
	public void receiveEvent(Object obj){
		setValue(((Double)obj).doubleValue());
	}

	public double getMinValue(){
		return m_grid.getMin();
	}

	/**
	 * Only the grid is replaced and m_value is not re-snapped, unlike setRange; setMaxValue
	 * behaves the same way.
	 */
	public void setMinValue(double minValue){
		m_grid = new DoubleSnapper(minValue, m_grid.getMax(), m_step);
	}

	public double getValue(){
		return m_value;
	}

	/**
	 * Clamps into range first, then snaps with the same step-offset call the text field uses, so
	 * received and typed values land on the same ticks; no event is published.
	 */
	public void setValue(double value){
		 m_value = m_grid.toRange(value);
		 m_value = m_grid.snapToRightTick(m_value - m_step).doubleValue();
		 m_textField.setText( DecUtil.fString(m_value,m_accuracy));
	}

	 DoubleSnapper m_grid;

	 private static final int BTN_WIDTH = 16;

	 SimTextField m_textField;

	 private ActionButton m_btnUp;
	 private ActionButton m_btnDown;

	/**
	 * The text field, m_grid and m_step are all set here before any value can be set; a null
	 * _event or _setEvent disables both subscribing and publishing for that name.
	 */
	public SpinBox(SimWindow parent, Point relPos, Dimension size,double _value, double _minValue, double _maxValue, double _step, String _event, String _setEvent, int _accuracy){
			 super(parent, relPos, size);
			 m_value = _value;
			 m_accuracy = _accuracy;
			 m_step = _step;
			 m_grid = new DoubleSnapper(_minValue, _maxValue, m_step);

			 m_eventName = _event;
			 m_setEventName = _setEvent;


			 // The text field fills the width left of the BTN_WIDTH-wide button column.
			 m_textField = new SimTextField(this,new Point(),new Dimension(size.width - BTN_WIDTH, size.height), DecUtil.fString(m_value,m_accuracy), null){
				 // Commit handler: unparsable text restores the last good value and returns. A
				 // changed value is snapped, redisplayed and published on both events. Unlike
				 // setValue, this path does not call toRange before snapping.
				 public void notifyLast(){

					 double newVal;
					 try{
						newVal = Double.valueOf(getText()).doubleValue();
					 }catch (NumberFormatException e){
						this.setText(DecUtil.fString(m_value, m_accuracy));
						return;
					 }

					 if(newVal!=m_value){
						m_value = newVal;
						 BigDecimal tickSide;
						 tickSide = m_grid.snapToRightTick(m_value - m_step);

						 m_value = tickSide.doubleValue();
						 this.setText(DecUtil.fString(m_value,m_accuracy));
						 SpinBox.this.notifyChange();
						 SpinBox.this.notifyLast();
					 }
				 }
			 };
			 addSimWindow(m_textField);

			 // The up button takes the top half of the right column and moves to the next tick on
			 // the right; a press that leaves the value unchanged sends no event.
			 m_btnUp = new ActionButton(this, new Point(size.width - BTN_WIDTH,0), new Dimension(BTN_WIDTH, size.height / 2),"images/up.gif", null, null){
				 public void notifyChange(){
					 BigDecimal tickSide;
					 tickSide = m_grid.snapToRightTick(m_value);


					 if (tickSide.doubleValue() != m_value)
					 {
						m_value = tickSide.doubleValue();
						m_textField.setText(DecUtil.fString(m_value,m_accuracy));
						SpinBox.this.notifyChange();
					 }
				 }

				 // Releasing the button publishes the set event with the final value.
				 public void notifyLast(){
					 SpinBox.this.notifyLast();
				 }
			 };
			 addSimWindow(m_btnUp);

			// The down button takes the bottom half and snaps to the left tick under the same
			// no-change rule.
			m_btnDown = new ActionButton(this, new Point(size.width - BTN_WIDTH, size.height / 2), new Dimension(BTN_WIDTH, size.height / 2),"images/down.gif", null, null){
				public void notifyChange(){
					BigDecimal tickSide;
					tickSide = m_grid.snapToLeftTick(m_value);

					if (tickSide.doubleValue() != m_value)
					{
						m_value = tickSide.doubleValue();
						m_textField.setText( DecUtil.fString(m_value,m_accuracy));
						SpinBox.this.notifyChange();
					}
				}

				public void notifyLast(){
					SpinBox.this.notifyLast();
				}
			};
			addSimWindow(m_btnDown);
			// The box subscribes to both of its own event names, so either one can drive setValue.
			if (m_eventName != null)
				subscribe(m_eventName, this);
			if (m_setEventName != null)
				subscribe(m_setEventName, this);

	}

	/**
	 * The set event name is derived by appending "Set", for example "speed" gives "speedSet"; a
	 * null event gives a null set event.
	 */
	public SpinBox(SimWindow parent, Point relPos, Dimension size,double _value, double _minValue, double _maxValue, double _step, String _event, int _accuracy){
		this(parent,relPos,size,_value,_minValue,_maxValue,_step,_event, _event == null ? null :_event + "Set",_accuracy);

	}
	public void notifyLast(){
		if(m_setEventName!=null)publishEvent(m_setEventName, new Double(m_value), this);
	}

	public void notifyChange(){
		if(m_eventName!=null)publishEvent(m_eventName, new Double(m_value), this);
	}

	public double getMaxValue(){
		return m_grid.getMax();
	}

	public void setMaxValue(double maxValue){
		m_grid = new DoubleSnapper(m_grid.getMin(), maxValue, m_step);
	}

	/**
	 * Both buttons are disabled explicitly as well as the box itself.
	 */
	public void setEnabled(boolean flag){
	   super.setEnabled(flag);
	   m_btnUp.setEnabled(flag);
	   m_btnDown.setEnabled(flag);
	}

}
