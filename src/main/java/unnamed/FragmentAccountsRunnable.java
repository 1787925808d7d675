/*
 * Lets a FragmentAccounts be posted as a Runnable that runs one of three tasks, chosen by the
 * action given at construction. The fragment stays referenced for as long as the runnable does.
 */
package unnamed;

import mic.app.gastosdiarios_clasico.fragments.FragmentAccounts;

// Runnable that dispatches by action to a FragmentAccounts task or updateOnBackground().
public final class FragmentAccountsRunnable implements Runnable {
    public final FragmentAccounts fragment;
    public final int action;
    public FragmentAccountsRunnable(FragmentAccounts fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }
    @Override public void run() {
        switch (this.action) {
            case 0: FragmentAccounts.startUpdate(this.fragment); return;
            // The only case that calls an instance method; the other two go through static methods
            // that take the fragment.
            case 1: this.fragment.updateOnBackground(); return;
            default: FragmentAccounts.saveAccount(this.fragment); return;
        }
    }
}
