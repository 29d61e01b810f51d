// Stand-in for material-dialogs' DialogAction (com.afollestad.materialdialogs), which no registry
// serves.
package com.afollestad.materialdialogs;

/** The action buttons of a MaterialDialog. */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
