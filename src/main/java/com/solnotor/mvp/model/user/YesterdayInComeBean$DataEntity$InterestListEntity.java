package com.solnotor.mvp.model.user;
