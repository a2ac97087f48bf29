/*
 * Base for forms that hold an ordered list of child forms, with a parallel coords list of child
 * offsets that subclasses fill in setSize. Adding a child sets its parent and raises the child's
 * level by the container's fontLevel. Changes to font family, size, style, normal-font flag and
 * level go to the container first and are then pushed to every child. Level changes reach the
 * children only when the container's own call reports a change. paint, formAt(x, y) and
 * setLocation read each child's entry in coords, so coords must hold one entry per child before
 * those calls.
 */
package quarotia.MetaTeX.forms;

import java.awt.Point;
import java.util.Vector;

import quarotia.MetaTeX.MetaGraphics;

/**
 * Хранилище. Это скелет для наследников, содержащих несколько форм.
 * <br>
 *
 */
public abstract class ContainerForm extends Form implements Cloneable {

    Vector forms;
    Vector coords;

    public void insertFormAt(Form form, int index) {
        forms.insertElementAt(form, index);
        form.parent = this;
        // Example: a container at level 2 adding a child at level -1 leaves the child at level 1,
        // unless the child's level is fixed.
        form.incLevel(fontLevel);
    }

    public Form formAt(int index) {
        return (Form) forms.elementAt(index);
    }

    public Form formAt(int x, int y) {
        Form form;
        int x1, y1;

        // A point outside this container's box returns null without asking the children.
        if (!pointIn(x, y)) {
            return null;
        }

        // Coordinates are shifted into each child's frame, and the first child that claims the
        // point wins. A point inside the box but over no child returns the container itself.
        for (int q = 0; q < size(); q++) {

            x1 = x - coordAt(q).x;
            y1 = y - coordAt(q).y;

            form = ((Form) forms.elementAt(q)).formAt(x1, y1);
            if (form != null) {
                return form;
            }
        }
        return this;
    }

    @Override
    public boolean incLevel(double delta) {

        // If this container's level is fixed, its children are left unchanged as well.
        if (super.incLevel(delta) == true) {
            for (int i = 0; i < size(); i++) {
                formAt(i).incLevel(delta);
            }
            return true;
        } else {
            return false;
        }
    }

    public Point coordAt(int index) {
        return (Point) coords.elementAt(index);
    }

    @Override
    public void setFontFamily(String value) {
        super.setFontFamily(value);
        for (int i = 0; i < size(); i++) {
            formAt(i).setFontFamily(value);
        }
    }

    @Override
    public void paint(MetaGraphics mg) {
        // super.paint runs this form's own formPaint and border first, so the children are drawn
        // on top.
        super.paint(mg);
        for (int i = 0; i < size(); i++) {
            formAt(i).paint(mg, coordAt(i));
        }
    }

    public void addForm(Form form) {
        forms.addElement(form);
        form.parent = this;
        form.incLevel(fontLevel);
    }

    public ContainerForm() {
        super();
        forms = new Vector();
    }

    public ContainerForm(Form form) {
        this();
        addForm(form);
    }

    public ContainerForm(Form form1, Form form2) {
        this();
        addForm(form1);
        addForm(form2);
    }

    public int size() {
        return forms.size();
    }

    @Override
    public void setFontSize(int value) {
        super.setFontSize(value);
        for (int i = 0; i < size(); i++) {
            formAt(i).setFontSize(value);
        }
    }

    public int indexOf(Form form) {
        return forms.indexOf(form);
    }

    public void removeFormAt(int index) {
        forms.removeElementAt(index);
    }

    @Override
    public void setNormalFont(boolean value) {
        super.setNormalFont(value);
        for (int i = 0; i < size(); i++) {
            formAt(i).setNormalFont(value);
        }
    }

    @Override
    public boolean decLevel(double delta) {
        if (super.decLevel(delta) == true) {
            for (int i = 0; i < size(); i++) {
                formAt(i).decLevel(delta);
            }
            return true;
        } else {
            return false;
        }
    }

    void resizeAll(MetaGraphics mg) {
        for (int i = 0; i < size(); i++) {
            formAt(i).setSize(mg);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        ContainerForm rf = (ContainerForm) super.clone();
        rf.forms = new Vector();
        rf.coords = new Vector();

        // Each child is cloned and re-parented to the copy, and its offset is copied as a new
        // Point. This needs one coords entry per child.
        for (int i = 0; i < forms.size(); i++) {
            Form nf = (Form) formAt(i).clone();
            rf.forms.addElement(nf);
            nf.parent = rf;
            rf.coords.addElement(new Point(coordAt(i).x, coordAt(i).y));
        }

        return rf;
    }

    @Override
    public boolean setLevel(double level) {

        // setLevel also fixes the level, so later incLevel, decLevel or setLevel calls on this
        // container return false and stop here.
        if (super.setLevel(level) == true) {
            for (int i = 0; i < size(); i++) {
                formAt(i).setLevel(level);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setFontStyle(int value) {
        super.setFontStyle(value);
        for (int i = 0; i < size(); i++) {
            formAt(i).setFontStyle(value);
        }
    }

    @Override
    public void setLocation(int x, int y) {
        super.setLocation(x, y);

        for (int i = 0; i < size(); i++) {
            // A child's location is the container's location plus that child's offset.
            formAt(i).setLocation(x + coordAt(i).x, y + coordAt(i).y);
        }
    }
}
