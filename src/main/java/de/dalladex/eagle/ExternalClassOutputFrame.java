/*
 * Redirects System.out into a read-only text area. The constructor saves the current stream and
 * installs a PrintStream over TextAreaOutputStream. The OK button and the close box both lead to
 * closeDialog, which flushes and puts the saved stream back. Anything printed after construction
 * lands in the area, even before the dialog is shown. System.err is left as it was.
 */
package de.dalladex.eagle;

import de.dalladex.util.DialogUtil;
import de.dalladex.util.TextAreaOutputStream;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Dialog that takes over System.out from its construction on and shows what was printed;
 * closing it gives System.out back.
 */
public class ExternalClassOutputFrame extends JDialog
{
	/**System.out before this dialog took it over*/
	protected PrintStream oldOut = null;
	protected JTextArea jTextArea = new JTextArea();

	public ExternalClassOutputFrame( JFrame parent, boolean modal, String title )
	{
		super( parent, title, modal );
		// The stream is saved before it is replaced; closeDialog restores exactly this object.
		this.oldOut = System.out;
		// With autoflush on, each println reaches the text area at once.
		System.setOut( new PrintStream( new TextAreaOutputStream( this.jTextArea ), true ) );
		this.jTextArea.setEditable( false );
		this.jTextArea.setFont( new Font( "Monospaced", Font.PLAIN, 12 ) );
		JScrollPane jScrollPane = new JScrollPane( this.jTextArea );
		jScrollPane.setPreferredSize( new Dimension( 600, 300 ) );
		this.getContentPane().add( jScrollPane, BorderLayout.CENTER );
		JButton jButtonOk = new JButton( "OK" );
		jButtonOk.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent evt )
			{
				closeDialog();
			}
		}
		);
		JPanel jPanelButton = new JPanel();
		jPanelButton.add( jButtonOk );
		this.getContentPane().add( jPanelButton, BorderLayout.SOUTH );
		// The close box must go through closeDialog; hiding the dialog directly would leave
		// System.out pointing at the text area.
		this.setDefaultCloseOperation( javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE );
		this.addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent evt )
			{
				closeDialog();
			}
		}
		);
		this.pack();
		DialogUtil.center( this );
	}

	/**Gives System.out back and closes the dialog*/
	protected void closeDialog()
	{
		// Flushing before the swap sends buffered output into the area rather than into the
		// restored stream.
		System.out.flush();
		System.setOut( this.oldOut );
		this.setVisible( false );
		this.dispose();
	}
}
