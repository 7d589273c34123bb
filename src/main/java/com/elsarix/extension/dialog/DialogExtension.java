/*
 * Creates the extension's DialogContext and publishes it statically; dispose clears it so pending
 * dialog listeners stop dispatching.
 */
package com.elsarix.extension.dialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class DialogExtension implements FREExtension
{

    /**
     * Read by dialog button listeners; each createContext call replaces it.
     */
    public static FREContext context;

    @Override
    public void initialize ()
    {

    }

    @Override
    public FREContext createContext( String extId )
    {
        context = new DialogContext();
        return context;
    }

    @Override
    public void dispose ()
    {
        context = null;
    }

}
