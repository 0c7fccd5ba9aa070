/*
 * Modal dialog that shows a list of log lines together with the error and warning counts from an
 * ErrorObject. The constructor loads the localized label texts, builds the layout in
 * initComponents, fills the text pane through writeText, picks a status icon, then packs, centers
 * and shows itself. Because the dialog is modal, the constructor does not return to its caller
 * until the dialog is closed. Both the Ok button and the window's close control end in
 * closeDialog, which hides and disposes the window.
 */
package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.ErrorObject;
import de.dalladex.util.DialogUtil;
import de.dalladex.util.MecResourceBundle;

import java.util.ArrayList;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Window for showing the log contents
 *
 */
public class LogWindow extends javax.swing.JDialog {
	
	/**
	 * Supplies the texts for "label.warnings" and "label.errors". It is loaded in the constructor
	 * before initComponents runs, because initComponents reads from it.
	 */
	protected MecResourceBundle rb = null;
	/**
	 * Status icons are loaded from the classpath for each instance. ICON_ERROR is shown when at
	 * least one error exists, ICON_WARNING when there are only warnings, and ICON_OK when there
	 * are neither.
	 */
	public final javax.swing.Icon ICON_ERROR = new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/util/images/status_error32x32.gif"));
	public final javax.swing.Icon ICON_WARNING = new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/util/images/status_warning32x32.gif"));
	public final javax.swing.Icon ICON_OK = new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/util/images/status_success32x32.gif"));

	/**
	 * frame owns the modal dialog and title becomes its window title. Each element of log is shown
	 * on its own line in its string form.
	 */
	public LogWindow( final java.awt.Frame frame, ArrayList log, String title, ErrorObject errorObject) {
		// true makes the dialog modal.
		super( frame, true);
		try{
			// The bundle is looked up for the default locale and cast to MecResourceBundle, so the
			// bundle class must extend that type.
			rb = (MecResourceBundle)ResourceBundle.getBundle(
				"de.dalladex.eagle.clientserver.ResourceBundleLogWindow",
				 java.util.Locale.getDefault());
		}catch( MissingResourceException e) {
			System.out.println( "Oops..resource bundle "+e.getClassName()+" not found.");
			// When the bundle is missing, the constructor returns before any component is built,
			// so no window is shown.
			return;
		}		
		setTitle( title);
		// initComponents must run before writeText and the label updates, since it creates
		// jEditorPaneLog and the labels they write to.
		initComponents();
		writeText( log);
		// The counts become text by string concatenation, so 3 errors shows as "3".
		jLabelErrorsNumber.setText( errorObject.getErrors() + "");
		jLabelWarningsNumber.setText( errorObject.getWarnings() + "");
		// With no errors and no warnings the icon is ICON_OK. Any error wins over warnings: 2
		// errors and 5 warnings gives ICON_ERROR, while 0 errors and 4 warnings gives
		// ICON_WARNING.
		if (errorObject.noErrorsAndWarnings() ){
			this.jLabelIcon.setIcon( this.ICON_OK);
		}else{
			if (errorObject.getErrors() > 0){
				this.jLabelIcon.setIcon( this.ICON_ERROR);
			}else{
				this.jLabelIcon.setIcon( this.ICON_WARNING);
			}
		}
		// Moves the caret to the start so the scroll pane shows the top of the log after setText.
		this.jEditorPaneLog.setCaretPosition( 0);
		// pack sizes the dialog from the preferred sizes set in initComponents. It runs before
		// centering so that centering uses the final size.
		pack();
		DialogUtil.center( this);
		// Because the dialog is modal, this call blocks until closeDialog hides the window.
		this.show();
	}
	
	/**
	 * writes the text into the textpanel
	 */
	 protected void writeText( ArrayList log) {
		// Appends a newline after each entry's string form, so ["a","b"] becomes "a\nb\n"; an
		// empty list leaves the pane with empty text.
		StringBuffer buffer = new StringBuffer();
		for (int i=0; i<log.size();i++) {
			buffer.append( (log.get(i) + "\n" ));
		}
		// Replaces the whole content of the pane, so a second call discards the earlier text.
		this.jEditorPaneLog.setText( buffer.toString());
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents

		// Builds jPanel as a grid with the counts panel in the first row and the log panel below
		// it, and puts the Ok button panel at the south of the content pane.
		jPanel = new javax.swing.JPanel();
		jPanelErrorNumber = new javax.swing.JPanel();
		jLabelWarnings = new javax.swing.JLabel();
		jLabelErrors = new javax.swing.JLabel();
		jLabelWarningsNumber = new javax.swing.JLabel();
		jLabelErrorsNumber = new javax.swing.JLabel();
		jLabelIcon = new javax.swing.JLabel();
		jPanelLog = new javax.swing.JPanel();
		jScrollPane = new javax.swing.JScrollPane();
		jEditorPaneLog = new javax.swing.JEditorPane();
		jPanelButton = new javax.swing.JPanel();
		jButtonOk = new javax.swing.JButton();

		// Closing the window through its frame control runs the same closeDialog as the Ok button.
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				closeDialog(evt);
			}
		});

		jPanel.setLayout(new java.awt.GridBagLayout());

		jPanel.setPreferredSize(new java.awt.Dimension(640, 480));
		jPanel.setMinimumSize(new java.awt.Dimension(640, 480));
		jPanelErrorNumber.setLayout(new java.awt.GridBagLayout());

		jPanelErrorNumber.setBorder(new javax.swing.border.TitledBorder(""));
		jLabelWarnings.setText(rb.getResourceString("label.warnings"));
		java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
		// In the counts panel, column 0 holds the icon across both rows, column 1 the captions and
		// column 2 the numbers. Row 0 is for warnings and row 1 for errors.
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.insets = new java.awt.Insets(10, 10, 5, 10);
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
		jPanelErrorNumber.add(jLabelWarnings, gridBagConstraints1);

		jLabelErrors.setText(rb.getResourceString("label.errors"));
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new java.awt.Insets(5, 10, 10, 10);
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
		jPanelErrorNumber.add(jLabelErrors, gridBagConstraints1);

		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new java.awt.Insets(10, 0, 5, 10);
		// weightx 1.0 gives the number column all the extra width, so the captions keep their
		// natural size.
		gridBagConstraints1.weightx = 1.0;
		jPanelErrorNumber.add(jLabelWarningsNumber, gridBagConstraints1);

		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new java.awt.Insets(5, 0, 10, 10);
		gridBagConstraints1.weighty = 1.0;
		jPanelErrorNumber.add(jLabelErrorsNumber, gridBagConstraints1);

		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		// gridheight 2 makes the icon span the warnings row and the errors row.
		gridBagConstraints1.gridheight = 2;
		gridBagConstraints1.insets = new java.awt.Insets(10, 10, 5, 10);
		jPanelErrorNumber.add(jLabelIcon, gridBagConstraints1);

		java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
		gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
		// Added first with the default relative placement, so it takes the first cell. It
		// stretches sideways but gets no extra height, because weighty stays 0.
		gridBagConstraints2.weightx = 1.0;
		jPanel.add(jPanelErrorNumber, gridBagConstraints2);

		jPanelLog.setLayout(new java.awt.GridBagLayout());

		jPanelLog.setPreferredSize(new java.awt.Dimension(640, 480));
		jPanelLog.setBorder(new javax.swing.border.TitledBorder(""));
		jPanelLog.setMinimumSize(new java.awt.Dimension(640, 480));
		jScrollPane.setFont(new java.awt.Font("SansSerif", 0, 11));
		jEditorPaneLog.setPreferredSize(new java.awt.Dimension(640, 480));
		jEditorPaneLog.setDoubleBuffered(true);
		// The log is read-only in this dialog.
		jEditorPaneLog.setEditable(false);
		jEditorPaneLog.setFont(new java.awt.Font("SansSerif", 0, 11));
		jEditorPaneLog.setBackground(java.awt.SystemColor.control);
		jEditorPaneLog.setMinimumSize(new java.awt.Dimension(640, 480));
		// Wrapping the pane in jScrollPane gives scrollbars for logs longer than the visible area.
		jScrollPane.setViewportView(jEditorPaneLog);
		
		java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// Both weights set to 1.0 let the scroll pane fill all of jPanelLog.
		gridBagConstraints.weighty = 1.0;
		jPanelLog.add(jScrollPane, gridBagConstraints);

		gridBagConstraints2 = new java.awt.GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 1;
		gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints2.weightx = 1.0;
		// Row 1 with weighty 1.0 takes all the extra height when the dialog grows, while the
		// counts row keeps its size.
		gridBagConstraints2.weighty = 1.0;
		jPanel.add(jPanelLog, gridBagConstraints2);

		getContentPane().add(jPanel, java.awt.BorderLayout.CENTER);

		jPanelButton.setLayout(new java.awt.GridBagLayout());

		// The button text is fixed here and not taken from rb.
		jButtonOk.setLabel("Ok");
		jButtonOk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonOkActionPerformed(evt);
			}
		});

		java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
		gridBagConstraints3.insets = new java.awt.Insets(10, 10, 10, 10);
		gridBagConstraints3.anchor = java.awt.GridBagConstraints.SOUTH;
		jPanelButton.add(jButtonOk, gridBagConstraints3);

		getContentPane().add(jPanelButton, java.awt.BorderLayout.SOUTH);

	}//GEN-END:initComponents

	private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonOkActionPerformed
		// Passes null because closeDialog does not use its event argument.
		closeDialog( null);
	}//GEN-LAST:event_jButtonOkActionPerformed

	/** Closes the dialog */
	final void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
		// Hides the window, then releases its native resources through dispose.
		setVisible(false);
		dispose();
	}//GEN-LAST:event_closeDialog


	// Variables declaration//GEN-BEGIN:variables
	private javax.swing.JPanel jPanel;
	private javax.swing.JPanel jPanelErrorNumber;
	private javax.swing.JLabel jLabelWarnings;
	private javax.swing.JLabel jLabelErrors;
	private javax.swing.JLabel jLabelWarningsNumber;
	private javax.swing.JLabel jLabelErrorsNumber;
	private javax.swing.JLabel jLabelIcon;
	private javax.swing.JPanel jPanelLog;
	private javax.swing.JScrollPane jScrollPane;
	private javax.swing.JEditorPane jEditorPaneLog;
	private javax.swing.JPanel jPanelButton;
	private javax.swing.JButton jButtonOk;
	// End of variables declaration//GEN-END:variables

}
