/*
 * Builds and shows an Android alert dialog from five arguments: an integer id, a title, a message,
 * a cancel label and a comma-separated list of other labels. Each way of closing the dialog
 * reports back through the static extension context as a DIALOG_CLOSED status event. The event
 * payload is the id, a colon and a button code. Every listener checks that context for null, so
 * closes after dispose send nothing.
 */
package com.elsarix.extension.dialog.functions;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogExtension;
import com.elsarix.extension.dialog.events.DialogEvents;

public class DialogShowAlertDialogFunction implements FREFunction
{

    @Override
    public FREObject call( final FREContext context, FREObject[] args )
    {

        // Init builder
        //
        AlertDialog.Builder builder = new AlertDialog.Builder( context.getActivity() );


        // Get arguments
        //
        try
        {
            // The id is echoed in every event so the caller can match a close to its dialog; if
            // fewer than five arguments arrive, the indexing throws and is caught below.
            final int id = args[0].getAsInt();

            // An empty title, message or cancel label leaves that part of the dialog unset rather
            // than blank.
            String title = args[1].getAsString();
            String content = args[2].getAsString();
            String cancelLabel = args[3].getAsString();
            String otherLabels = args[4].getAsString();


            // Set message info
            //
            if (title.length() > 0) {
                builder.setTitle(title);
            }
            if (content.length() > 0) {
                builder.setMessage(content);
            }

            // Back key or outside tap reports code -1, so id 7 sends "7:-1".
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (DialogExtension.context != null)
                        DialogExtension.context.dispatchStatusEventAsync(DialogEvents.DIALOG_CLOSED, Integer.toString(id) +":-1");
                }
            });


            // Cancel button
            //
            if (cancelLabel.length() > 0) {
                // The negative button reports code 0, for example "7:0".
                builder.setNegativeButton(cancelLabel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        if (DialogExtension.context != null)
                            DialogExtension.context.dispatchStatusEventAsync(DialogEvents.DIALOG_CLOSED, Integer.toString(id) +":0");
                    }
                });
            }


            // Other Buttons
            //
            if (otherLabels.length() > 0)
            {
                // Only the first two labels are used, untrimmed: "Yes,No,Later" gives positive
                // "Yes" (code 1) and neutral "No" (code 2) and drops "Later"; a string of only
                // commas splits to an empty array, hence the length check.
                String[] labels = otherLabels.split(",");

                if (labels.length > 0) {
                    builder.setPositiveButton(labels[0], new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            if (DialogExtension.context != null)
                                DialogExtension.context.dispatchStatusEventAsync(DialogEvents.DIALOG_CLOSED, Integer.toString(id) + ":1");
                        }
                    });
                }
                if (labels.length > 1) {
                    builder.setNeutralButton(labels[1], new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            if (DialogExtension.context != null)
                                DialogExtension.context.dispatchStatusEventAsync(DialogEvents.DIALOG_CLOSED, Integer.toString(id) + ":2");
                        }
                    });
                }
            }

            AlertDialog alert = builder.create();
            alert.show();

        }
        catch (Exception e)
        {
            // Any failure is only printed, so no dialog or event appears and null is still
            // returned.
            e.printStackTrace();
        }

        return null;
    }

}
