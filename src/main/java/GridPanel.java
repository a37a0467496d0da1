/*
 * Places each child at a given cell and span by writing them into the constraints it is given.
 */
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;

/**
 * A panel whose children are placed in its GridBagLayout, which the subclass sets.
 */
public class GridPanel extends Panel
{
	public void addGrid( Component rComponent, GridBagConstraints rConstraints, int x, int y, int nWidth, int nHeight )
	{
		// The four grid fields of the caller's object are overwritten, so reusing it carries them
		// into the next call.
		rConstraints.gridx= x;
		rConstraints.gridy= y;
		rConstraints.gridwidth= nWidth;
		rConstraints.gridheight= nHeight;
		( (GridBagLayout)getLayout() ).setConstraints( rComponent, rConstraints );
		add( rComponent );
	}
}
