package com.solnotor.mvp.presenter.BindCard;
