/*
 * Builds the file-name screen's binding. It inflates fragment_filename without a parent, then
 * looks up six children by id in a fixed order. The first missing child ends the build with a
 * NullPointerException naming its resource. The toolbar child is wrapped in its own
 * TitleBarBinding, and everything is returned as one FileNameBinding whose root is cast to
 * RelativeLayout.
 */
package com.caldetor.datetimelocationproof.ui.fragments;

/**
 * What FileNameFragment's binding initialiser held inline: the view-binding generator's
 * FileNameBinding.inflate, decompiled. The fragment now calls binding.FileNameBinding.inflate;
 * kept out of the build.
 */
final class FileNameFragmentInlinedLibraryCalls {
    /**
     * An argument-less function object whose a() produces the binding. Being an inner class, it
     * reaches the fragment's inflater through FileNameFragment.this.
     */
    private final class BindingInitializer extends gb.k_2 implements fb.a_2 {
        BindingInitializer() {
            super(0);
        }

        /**
         * Every call inflates a fresh view tree; caching the result is left to the caller. With a
         * null parent, the root gets no layout params from a container.
         */
        @Override
        public final Object a() {
            // 1) Инфлейтим layout

            View rootView = FileNameFragment.this.z().inflate(R.layout.fragment_filename, null, false);

            // 2) Сначала – FrameLayout баннера
            int id = R.id.bannerContainer;
            // A null result means the id is absent. Because the checks run in order, the first
            // missing id is the one reported.
            FrameLayout bannerContainer = (FrameLayout) n_2.d(rootView, id);
            if (bannerContainer == null) {
                String missing = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missing));
            }

            // 3) Остальные view фрагмента
            id = R.id.flFileName;
            FrameLayout flFileName = (FrameLayout) n_2.d(rootView, id);
            if (flFileName == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }

            id = R.id.rvFileName;
            RecyclerView rvFileName = (RecyclerView) n_2.d(rootView, id);
            if (rvFileName == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }

            id = R.id.toolbar;
            View toolbarView = n_2.d(rootView, id);
            if (toolbarView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            // The toolbar is an included layout, so its root is bound separately and must match
            // TitleBarBinding's expected children.
            TitleBarBinding toolbar = TitleBarBinding.bind(toolbarView);

            id = R.id.txtCounter;
            TextView txtCounter = (TextView) n_2.d(rootView, id);
            if (txtCounter == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }

            id = R.id.txtFileName;
            TextView txtFileName = (TextView) n_2.d(rootView, id);
            if (txtFileName == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }

            // If the inflated root is not a RelativeLayout, the cast throws ClassCastException.
            return new FileNameBinding(
                    (RelativeLayout) rootView,  // root
                    bannerContainer,
                    flFileName,
                    rvFileName,
                    toolbar,
                    txtCounter,
                    txtFileName
            );
        }
    }
}
