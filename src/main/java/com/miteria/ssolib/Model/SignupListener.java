package com.miteria.ssolib.Model;

public interface SignupListener {
}
